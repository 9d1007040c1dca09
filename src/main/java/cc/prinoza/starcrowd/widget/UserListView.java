package cc.prinoza.starcrowd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import cc.prinoza.starcrowd.R;

import java.util.ArrayList;

/**
 * Fills itself with a fixed list of rows when constructed. Every constructor calls initView, so
 * each instance builds its rows once. The int and boolean arguments of the extra constructors are
 * not used.
 */
public class UserListView extends LinearLayoutCompat {
    public UserListView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Holder of two image resource ids and a caption; the fields are public and mutable.
     */
    public static class Item {
        public Item(int thumbResId, String text, int iconResId) {
            this.thumbResId = thumbResId;
            this.text = text;
            this.iconResId = iconResId;
        }

        public int thumbResId;
        public String text;
        public int iconResId;
    }

    private void initView() {
        // Inflates with this view as parent and attaches the result. The rows go into
        // R.id.userListView from that layout, so that id must be present there.
        ViewGroup.inflate(getContext(), 2131558989, this);
        LinearLayoutCompat layout = findViewById(R.id.userListView);
        // Nine thumbnail ids repeat four times and four icon ids repeat nine times. Since 9 and 4
        // share no factor, each of the 36 thumbnail and icon pairs occurs exactly once.
        ArrayList<Item> users = new ArrayList<Item>();
        users.add(new Item(2131232311, "Yeezy vous salue!", 2131231683));
        users.add(new Item(2131232308, "Saludos del hombre espacial.", 2131231685));
        users.add(new Item(2131232314, "嗨，我是泰勒，你好!", 2131231682));
        users.add(new Item(2131232307, "Hallo Leute, ich bin zurück!", 2131231684));
        users.add(new Item(2131232313, "Bonjour, c'est le roi qui parle!", 2131231683));
        users.add(new Item(2131232310, "¡Hola, colega mago!", 2131231685));
        users.add(new Item(2131232312, "大家好，我是Kim K!", 2131231682));
        users.add(new Item(2131232309, "Hey, ich bin Goku!", 2131231684));
        users.add(new Item(2131232306, "Je suis la vengeance. Bonjour.", 2131231683));
        users.add(new Item(2131232311, "¡Saludos de Yeezy!", 2131231685));
        users.add(new Item(2131232308, "太空人问候你!", 2131231682));
        users.add(new Item(2131232314, "Hey, hier ist Taylor, hallo!", 2131231684));
        users.add(new Item(2131232307, "Bonjour tout le monde, je suis de retour!", 2131231683));
        users.add(new Item(2131232313, "¡Hola, habla el rey!", 2131231685));
        users.add(new Item(2131232310, "您好，我的巫师伙伴!", 2131231682));
        users.add(new Item(2131232312, "Hi, ihr Lieben, hier ist Kim K!", 2131231684));
        users.add(new Item(2131232309, "Salut, je suis Goku!", 2131231683));
        users.add(new Item(2131232306, "Soy la venganza. Hola.", 2131231685));

        users.add(new Item(2131232311, "Yeezy 问候你!", 2131231682));
        users.add(new Item(2131232308, "Grüße vom Raumfahrer.", 2131231684));
        users.add(new Item(2131232314, "Salut, c'est Taylor, bonjour!", 2131231683));
        users.add(new Item(2131232307, "¡Hola a todos, estoy de vuelta!", 2131231685));
        users.add(new Item(2131232313, "您好，这里是国王!", 2131231682));
        users.add(new Item(2131232310, "Hallo, lieber Zauberer-Kollege!", 2131231684));
        users.add(new Item(2131232312, "Salut mes amours, c'est Kim K!", 2131231683));
        users.add(new Item(2131232309, "¡Hola, soy Goku!", 2131231685));
        users.add(new Item(2131232306, "我是复仇使者。你好。", 2131231682));
        users.add(new Item(2131232311, "Yeezy sendet seine Grüße!", 2131231684));
        users.add(new Item(2131232308, "Salutations de l'homme de l'espace.", 2131231683));
        users.add(new Item(2131232314, "¡Hola, soy Taylor, hola!", 2131231685));
        users.add(new Item(2131232307, "大家好，我回来了!", 2131231682));
        users.add(new Item(2131232313, "Hallo, hier spricht der König!", 2131231684));
        users.add(new Item(2131232310, "Bonjour, collègue sorcier!", 2131231683));
        users.add(new Item(2131232312, "¡Hola amores, soy Kim K!", 2131231685));
        users.add(new Item(2131232309, "嘿，我是悟空!", 2131231682));
        users.add(new Item(2131232306, "Ich bin die Rache. Hallo.", 2131231684));

        users.forEach(user -> {
            // Passing layout with attachToRoot false gives the row its parent's layout params
            // without adding it; addView then adds rows in list order. The row layout must hold an
            // ImageView image, a TextView text and an ImageView icon.
            View view = LayoutInflater.from(getContext()).inflate(2131558990, layout, false);
            ((ImageView) view.findViewById(R.id.image)).setImageResource(user.thumbResId);
            ((TextView) view.findViewById(R.id.text)).setText(user.text);
            ((ImageView) view.findViewById(R.id.icon)).setImageResource(user.iconResId);
            layout.addView(view);
        });
    }

    public UserListView(@NonNull Context context, int i, int i1) {
        super(context);
        initView();
    }

    public UserListView(@NonNull Context context, int i, int i1, boolean b) {
        super(context);
        initView();
    }

    public UserListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
