/*
 * A mode selector beside a capture image, in which up to three mode titles sit in a sliding row
 * and the selected one is slid into the middle slot and highlighted. setModeAndTitles fixes the
 * modes, which slots hold them and the starting position curItem. After setup, title taps,
 * horizontal swipes on the row, switchMode and locationWithMode all end in switchModeWithPosition,
 * which animates the row, updates curItem and reports through ModeChangeListener. A tap on the
 * large image reports the current mode as a click, and isFirstLocation lets a programmatic
 * relocation skip the onModeChanged report once.
 */
package cc.prinoza.starcrowd.common.camera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cc.prinoza.starcrowd.R;
import display.DisplayUtils;

public class CameraTakeLayout extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    /**改变模式对应的标题组件*/
    private List<TextView> titleList = new ArrayList<>();
    /**用于产生点击和滑动事件*/
    private ImageView touchView;
    private TextView titleOne;
    private TextView titleTwo;
    private TextView titleThree;
    /**三个标题应该移动的宽度*/
    private static final int titleTextWidth = DisplayUtils.dpToPx(66.0F);
    /**标题组*/
    private DragViewGroup titleContainer;
    /**滑动属性动画*/
    private ObjectAnimator animator;
    /**标题点击事件*/
    private OnClickListener titleItemOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Slots map to positions by layout. With three modes, slots one, two and three are
            // positions 0, 1 and 2. With two modes and isLeft the modes sit in slots one and two,
            // otherwise in slots two and three, so the same slot can mean a different position.
            switch (v.getId()) {
                case R.id.tv_position_one:
                    switchModeWithPosition(0);
                    break;
                case R.id.tv_position_three:
                    // Example: two modes with isLeft false put modes[1] in slot three, so a tap
                    // there selects position 1.
                    if (modes.length == 2 && isLeft != true) {
                        switchModeWithPosition(1);
                    } else {
                        switchModeWithPosition(2);
                    }
                    break;
                case R.id.tv_position_two:
                    if (modes.length == 2) {
                        // With two modes the middle slot holds modes[1] when isLeft and modes[0]
                        // otherwise.
                        switchModeWithPosition(isLeft ? 1 : 0);
                    } else {
                        switchModeWithPosition(1);
                    }
                    break;
            }
        }
    };
    /**
     * Raw X and uptime recorded at ACTION_DOWN, compared at lift to tell a tap from a swipe.
     */
    private float downX;
    private long downTime;
    /**
     * Length in milliseconds of the row's slide animation.
     */
    private static final long CHANGE_MODE_TIME = 300;
    /**监听滑动移动过程*/
    private DragViewGroup.OnDispatchTouchEventListener titleTouchListener = new DragViewGroup.OnDispatchTouchEventListener() {
        @Override
        public void dispatchTouchEvent(MotionEvent event) {
            // Receives every event of the row's gesture before its children handle it, because
            // DragViewGroup reports events ahead of dispatch.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downTime = SystemClock.uptimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A lift within 100 ms and less than 8 raw pixels from the down point counts
                    // as a tap and is left to the title click listeners; anything else is a swipe.
                    if (SystemClock.uptimeMillis() - downTime < 100 && Math.abs(event.getRawX() - downX) < 8) {
                        return;
                    }
                    // 通过抬起的位置进行判断，当前是向左还是向右滑动
                    if (event.getRawX() > downX) {
                        if ((curItem - 1) > -1) {
                            switchModeWithPosition(curItem - 1);
                        }
                    } else {
                        if ((curItem + 1) < modes.length) {
                            switchModeWithPosition(curItem + 1);
                        }
                    }
                    break;
            }
        }
    };

    /**标题对应的模式列表和左右布局*/
    private int[] modes;
    /**
     * With two modes, true places them in the left and middle slots and starts on modes[1], while
     * false places them in the middle and right slots and starts on modes[0]. Only the two-mode
     * branches read it.
     */
    private boolean isLeft;
    private ModeChangeListener listener;
    /**
     * Index into modes of the selected mode; which title slot that is depends on the layout chosen
     * by isLeft.
     */
    int curItem = 0;
    int lastItem = 0;
    /**
     * Set by locationWithMode and cleared by the next modeChange, which then skips onModeChanged
     * once.
     */
    private boolean isFirstLocation;

    public CameraTakeLayout(Context context) {
        this(context, null);
    }

    public CameraTakeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Attaches the inflated layout to this view and collects the title slots in order one,
        // two, three, the order syncTitleStateWithPosition indexes.
        View takePhotoRadioButton = LayoutInflater.from(mContext).inflate(R.layout.layout_camera_take_photo, this, true);
        touchView = takePhotoRadioButton.findViewById(R.id.iv_big);
        titleContainer = takePhotoRadioButton.findViewById(R.id.ll_titles);
        titleOne = takePhotoRadioButton.findViewById(R.id.tv_position_one);
        titleTwo = takePhotoRadioButton.findViewById(R.id.tv_position_two);
        titleThree = takePhotoRadioButton.findViewById(R.id.tv_position_three);
        titleList.add(titleOne);
        titleList.add(titleTwo);
        titleList.add(titleThree);
    }

    private int getModeWithCurItem() {
        // Falls back to modes[0] when curItem is past the end; modes must already be set.
        if (curItem < modes.length) {
            return modes[curItem];
        }
        return modes[0];
    }

    /**
     * 点击销毁监听回调
     */
    public void destroy(){
        // Only drops the listener, so later changes, settles and clicks report to nobody.
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * 模式改变改变的回调值
     */
    private void modeChange() {
        // A single mode has nothing to change to.
        if (modes.length < 2) {
            return;
        }
        syncTitleStateWithPosition(curItem);
        // Keeps the touch image's tag equal to the selected mode value.
        touchView.setTag(getModeWithCurItem());
        // A pending relocation consumes the flag here instead of reporting the change.
        if (isFirstLocation) {
            isFirstLocation = false;
        } else {
            if (listener != null) {
                listener.onModeChanged(getModeWithCurItem());
            }
        }
    }

    /**
     * 模式单击回调
     */
    private void modeClick() {
        if (listener != null) {
            listener.onModeClicked(getModeWithCurItem());
        }
    }


    /**设置模式和标题名字，和左右布局一致*/
    public void setModeAndTitles(int[] modes, String[] titles, boolean isLeft) {
        // isLeft must be stored before setMode, because bindViewAndMode reads it to choose the
        // starting position.
        this.isLeft = isLeft;
        setMode(modes);
        setTitleNames(titles, modes);
    }

    /**
     * 设置模式和标题名字
     */
    public void setModeAndTitles(int[] modes, String[] titles) {
        // Two-mode setups default to the middle-and-right slot layout.
        setModeAndTitles(modes, titles, false);
    }

    /**设置标题可以显示的模式*/
    private void setMode(int... modes) {
        // Accepts one to three modes; null, empty or more than three throws.
        if (modes == null || modes.length < 1 || modes.length > 3) {
            throw new RuntimeException("crash on CameraTakeLayout setMode method, do not apply more than three modes");
        }
        this.modes = modes;
        // bindViewAndMode sets curItem without animating, so the row keeps whatever translation it
        // already has.
        bindViewAndMode();
        showModeView(modes);
    }

    /**
     * 设置标题文字，并以模式作为标题的tag
     */
    private void setTitleNames(String[] modes, int[] tags) {
        // Here modes holds the title strings and tags the mode values, so tags needs at least as
        // many entries as there are titles. The number of titles picks the layout case, and an
        // empty array matches no case and only updates the highlight.
        if (modes == null || modes.length < 0 || modes.length > 3) {
            throw new RuntimeException("crash on CameraTakeLayout setMode method, do not apply more than three modes");
        }
        // Either value lights the middle slot: for two modes without isLeft the middle slot is
        // position 0, otherwise it is position 1.
        int position = modes.length == 2 && isLeft != true ? 0 : 1;
        syncTitleStateWithPosition(position);
        switch (modes.length) {
            case 1:
                // Hidden slots use INVISIBLE rather than GONE, so they keep their space in the
                // row.
                titleOne.setVisibility(View.INVISIBLE);
                titleTwo.setVisibility(View.VISIBLE);
                titleThree.setVisibility(View.INVISIBLE);
                titleTwo.setText(modes[0]);
                // Tags hold the mode value as a boxed Integer, which getViewByMode compares in
                // string form.
                titleTwo.setTag(tags[0]);
                break;
            case 2:
                titleTwo.setVisibility(View.VISIBLE);
                if (isLeft) {
                    titleOne.setVisibility(View.VISIBLE);
                    titleThree.setVisibility(View.INVISIBLE);
                    titleOne.setText(modes[0]);
                    titleOne.setTag(tags[0]);
                    titleTwo.setText(modes[1]);
                    titleTwo.setTag(tags[1]);
                    titleOne.setOnClickListener(titleItemOnClickListener);
                } else {
                    titleOne.setVisibility(View.INVISIBLE);
                    titleThree.setVisibility(View.VISIBLE);
                    titleTwo.setText(modes[0]);
                    titleTwo.setTag(tags[0]);
                    titleThree.setText(modes[1]);
                    titleThree.setTag(tags[1]);
                    titleThree.setOnClickListener(titleItemOnClickListener);
                }
                titleTwo.setOnClickListener(titleItemOnClickListener);
                break;
            case 3:
                titleOne.setVisibility(View.VISIBLE);
                titleTwo.setVisibility(View.VISIBLE);
                titleThree.setVisibility(View.VISIBLE);
                titleOne.setText(modes[0]);
                titleOne.setTag(tags[0]);
                titleTwo.setText(modes[1]);
                titleTwo.setTag(tags[1]);
                titleThree.setText(modes[2]);
                titleThree.setTag(tags[2]);
                titleOne.setOnClickListener(titleItemOnClickListener);
                titleTwo.setOnClickListener(titleItemOnClickListener);
                titleThree.setOnClickListener(titleItemOnClickListener);
                break;
        }
    }

    /**
     * 查询是否包含该模式
     * @param modes 模式
     */
    public boolean containMode(int... modes) {
        // this.modes must be set first. Returns true if any argument equals any configured mode;
        // an empty or null argument list gives false.
        if (this.modes.length < 1 || modes == null || modes.length < 1) {
            return false;
        }
        for (int modeBase : this.modes) {
            for (int modeIn : modes) {
                if (modeBase == modeIn) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 按模式查找对应的标题组件
     */
    public View getViewByMode(int mode) {
        // Compares string forms because the tags are boxed Integers. Returns null when no slot
        // carries the mode, including slots never given a tag.
        if (titleOne.getTag() != null && String.valueOf(mode).equals(titleOne.getTag().toString())) {
            return titleOne;
        }
        if (titleTwo.getTag() != null && String.valueOf(mode).equals(titleTwo.getTag().toString())) {
            return titleTwo;
        }
        if (titleThree.getTag() != null && String.valueOf(mode).equals(titleThree.getTag().toString())) {
            return titleThree;
        }
        return null;
    }

    /**
     * modes和imageViews进行绑定
     */
    private void bindViewAndMode() {
        // Starts on the mode shown in the middle slot: modes[1] with isLeft or with three modes,
        // and modes[0] for two modes without isLeft. With one mode the touch image's tag is left
        // unchanged.
        if (modes.length == 2) {
            if (isLeft) {
                touchView.setTag(modes[1]);
                curItem = 1;
            } else {
                touchView.setTag(modes[0]);
                curItem = 0;
            }
        } else if (modes.length == 3) {
            touchView.setTag(modes[1]);
            curItem = 1;
        } else if (modes.length == 1) {
            curItem = 0;
        }
    }

    /**为图层切换标注标记*/
    private void showModeView(int[] modes) {
        // Taps on the large image are handled for any count of modes, but swiping is enabled only
        // with two or more.
        touchView.setOnClickListener(this);
        if (modes.length > 1) {
            titleContainer.setOnDispatchTouchEvent(titleTouchListener);
        }
    }

    /**
     * 数据切换
     * @param mode
     */
    public void switchMode(int mode) {
        // An unknown mode falls back to position 0, and if a mode appears twice the last index
        // wins.
        int realPosition = 0;
        for (int i = 0; i < modes.length; i++) {
            if (modes[i] == mode) {
                realPosition = i;
            }
        }
        switchModeWithPosition(realPosition);
    }

    /**为相应切换图层追加动画*/
    private void switchMode(int currentPosition, int realPosition) {
        // 在动画执行前取消上一次的动画。
        if (animator != null) {
            // Cancelling a running slide makes Android call onAnimationEnd for it, so
            // onModeSettled fires for the interrupted slide as well as for the new one.
            animator.cancel();
        }
        // A running slide is cancelled even with one mode, which then returns without moving.
        if (modes.length < 2) {
            return;
        }
        // 对当前层级进行处理
        int index = 1;
        // index is how many slots the row shifts right so the target's slot lands where the middle
        // slot sits. With three modes, position 0 gives 1 (+66dp), 1 gives 0 and 2 gives -1
        // (-66dp). With two modes, no isLeft gives 0→0 and 1→-1, while isLeft gives 0→1 and 1→0.
        if (modes.length == 2 && !isLeft) {
            index = -realPosition;
        } else {
            index = 1 - realPosition;
        }
        // Starts from the current translation rather than a fixed one, so an interrupted slide
        // continues from where it stopped.
        animator = ObjectAnimator.ofFloat(titleContainer, "translationX", titleContainer.getTranslationX(), index * titleTextWidth);
        animator.setDuration(CHANGE_MODE_TIME);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onModeSettled();
                }
            }
        });
        animator.start();

    }

    /**通过图层Id，切换相对应的图层*/
    private void switchModeWithPosition(int position) {
        // The slide starts before curItem changes, and modeChange runs after, because it reads the
        // new curItem for the highlight, the tag and the report. Choosing the current position
        // only reports onModeSettled.
        if (position != curItem) {
            switchMode(curItem, position);
            curItem = position;
            modeChange();
        } else {
            if (listener != null) {
                listener.onModeSettled();
            }
        }
    }

    /**是否选中任务组件*/
    private void syncTitleStateWithPosition(int id) {
        // The selected slot gets full white and the others 60% white (alpha 0x99). For two modes
        // without isLeft, slot i holds position i-1, so slot one never matches; otherwise slot i
        // is position i.
        for (int i = 0; i < titleList.size(); i++) {
            TextView view = titleList.get(i);
            boolean toggleState = false;
            if (modes.length == 2 && isLeft != true) {
                toggleState = (i - 1) == id;
            } else {
                toggleState = id == i;
            }
            if (toggleState) {
                view.setTextColor(0xffffffff);
            } else {
                view.setTextColor(0x99ffffff);
            }
        }
    }

    /**
     * 通相机切换改变切换状态
     * @param mode
     */
    public void locationWithMode(int mode) {
        // Before setup there is nothing to move.
        if (modes == null) {
            return;
        }
        int position = 0;
        if (modes.length == 2) {
            // A mode matching neither entry leaves position at 0.
            if (modes[0] == mode) {
                position = 0;
            } else if (modes[1] == mode) {
                position = 1;
            }
            // The flag is raised only when the target differs from the current position, because
            // only then does a switch call modeChange and consume it.
            isFirstLocation = position != curItem;
            locationPosition(position);
        } else if (modes.length == 3) {
            // With three modes only a matching mode moves the row; an unknown mode does nothing,
            // and with one mode the row never moves.
            for (int i = 0; i < modes.length; i++) {
                if (mode == (modes[i])) {
                    position = i;
                    isFirstLocation = position != curItem;
                    locationPosition(position);
                }
            }
        }
    }

    /**
     * 切换到相应的位置
     * @param position
     */
    private void locationPosition(int position) {
        // Posting to the touch image's message queue defers the switch until the UI thread's
        // current work is done, while the caller has already set the flag synchronously.
        touchView.post(() -> switchModeWithPosition(position)
        );
    }

    /**
     * onModeChanged fires on each position change except one consumed by a relocation.
     * onModeSettled fires when a slide ends or is cancelled, or when the target is already
     * selected. onModeClicked fires on a tap of the large image.
     */
    public interface ModeChangeListener {
        /**当模式切换是调用*/
        void onModeChanged(int mode);

        /**当模式切换完成之后调用*/
        void onModeSettled();

        /**当模式发生单击之后调用*/
        void onModeClicked(int mode);
    }


    /**
     * 获取所有的模式
     */
    public int[] getModes() {
        // Returns the array passed to setModeAndTitles itself, not a copy, and null before setup.
        return modes;
    }

    @Override
    public void onClick(View v) {
        // Registered only on the large image, so this handles its tap.
        modeClick();
    }


    /**
     * Replaces any earlier listener; destroy clears it.
     */
    public void setModeChangedListener(ModeChangeListener listener) {
        this.listener = listener;
    }

}
