/*
 * Shows a fixed column of greeting rows. Each constructor inflates user_list_view into this view
 * and then calls initView to add one user_list_item row per entry of a hard-coded list. Each row
 * shows a thumbnail drawable, a greeting string and a language icon drawable taken from an Item.
 * Nothing is loaded from outside, and no method adds or removes rows after construction.
 */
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

public class UserListView extends LinearLayoutCompat {
    public UserListView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Plain holder for one row: two drawable resource ids and the text, all public and mutable,
     * read once when the row is built.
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

    /**
     * Each constructor calls this exactly once and none of them chains to another, so the layout
     * is inflated once per instance; calling it a second time would add a second copy of the
     * layout and rows.
     */
    private void initView() {
        // Passing this as the root attaches the inflated contents to this view, which is why the
        // findViewById call below can find the container.
        ViewGroup.inflate(getContext(), R.layout.user_list_view, this);
        // The rows go into this inner container rather than directly into this view; the layout
        // must define that id or addView fails on null.
        LinearLayoutCompat layout = findViewById(R.id.userListView);
        ArrayList<Item> users = new ArrayList<Item>();
        // The 36 entries cycle through 9 thumbnails and 4 language icons in a fixed order. Because
        // 9 and 4 share no factor, every thumbnail is paired once with every language: the first
        // thumbnail gets French here, then Spanish, Chinese and German in its later rows.
        users.add(new Item(R.drawable.user_icon_kanye_west, "Yeezy vous salue!", R.drawable.language_icon_french));
        users.add(new Item(R.drawable.user_icon_elon_musk, "Saludos del hombre espacial.", R.drawable.language_icon_spanish));
        users.add(new Item(R.drawable.user_icon_taylor_swift, "嗨，我是泰勒，你好!", R.drawable.language_icon_chinese));
        users.add(new Item(R.drawable.user_icon_donald_trump, "Hallo Leute, ich bin zurück!", R.drawable.language_icon_german));
        users.add(new Item(R.drawable.user_icon_michael_jackson, "Bonjour, c'est le roi qui parle!", R.drawable.language_icon_french));
        users.add(new Item(R.drawable.user_icon_harry_potte, "¡Hola, colega mago!", R.drawable.language_icon_spanish));
        users.add(new Item(R.drawable.user_icon_kimberly, "大家好，我是Kim K!", R.drawable.language_icon_chinese));
        users.add(new Item(R.drawable.user_icon_goku, "Hey, ich bin Goku!", R.drawable.language_icon_german));
        users.add(new Item(R.drawable.user_icon_batman, "Je suis la vengeance. Bonjour.", R.drawable.language_icon_french));
        users.add(new Item(R.drawable.user_icon_kanye_west, "¡Saludos de Yeezy!", R.drawable.language_icon_spanish));
        users.add(new Item(R.drawable.user_icon_elon_musk, "太空人问候你!", R.drawable.language_icon_chinese));
        users.add(new Item(R.drawable.user_icon_taylor_swift, "Hey, hier ist Taylor, hallo!", R.drawable.language_icon_german));
        users.add(new Item(R.drawable.user_icon_donald_trump, "Bonjour tout le monde, je suis de retour!", R.drawable.language_icon_french));
        users.add(new Item(R.drawable.user_icon_michael_jackson, "¡Hola, habla el rey!", R.drawable.language_icon_spanish));
        users.add(new Item(R.drawable.user_icon_harry_potte, "您好，我的巫师伙伴!", R.drawable.language_icon_chinese));
        users.add(new Item(R.drawable.user_icon_kimberly, "Hi, ihr Lieben, hier ist Kim K!", R.drawable.language_icon_german));
        users.add(new Item(R.drawable.user_icon_goku, "Salut, je suis Goku!", R.drawable.language_icon_french));
        users.add(new Item(R.drawable.user_icon_batman, "Soy la venganza. Hola.", R.drawable.language_icon_spanish));

        users.add(new Item(R.drawable.user_icon_kanye_west, "Yeezy 问候你!", R.drawable.language_icon_chinese));
        users.add(new Item(R.drawable.user_icon_elon_musk, "Grüße vom Raumfahrer.", R.drawable.language_icon_german));
        users.add(new Item(R.drawable.user_icon_taylor_swift, "Salut, c'est Taylor, bonjour!", R.drawable.language_icon_french));
        users.add(new Item(R.drawable.user_icon_donald_trump, "¡Hola a todos, estoy de vuelta!", R.drawable.language_icon_spanish));
        users.add(new Item(R.drawable.user_icon_michael_jackson, "您好，这里是国王!", R.drawable.language_icon_chinese));
        users.add(new Item(R.drawable.user_icon_harry_potte, "Hallo, lieber Zauberer-Kollege!", R.drawable.language_icon_german));
        users.add(new Item(R.drawable.user_icon_kimberly, "Salut mes amours, c'est Kim K!", R.drawable.language_icon_french));
        users.add(new Item(R.drawable.user_icon_goku, "¡Hola, soy Goku!", R.drawable.language_icon_spanish));
        users.add(new Item(R.drawable.user_icon_batman, "我是复仇使者。你好。", R.drawable.language_icon_chinese));
        users.add(new Item(R.drawable.user_icon_kanye_west, "Yeezy sendet seine Grüße!", R.drawable.language_icon_german));
        users.add(new Item(R.drawable.user_icon_elon_musk, "Salutations de l'homme de l'espace.", R.drawable.language_icon_french));
        users.add(new Item(R.drawable.user_icon_taylor_swift, "¡Hola, soy Taylor, hola!", R.drawable.language_icon_spanish));
        users.add(new Item(R.drawable.user_icon_donald_trump, "大家好，我回来了!", R.drawable.language_icon_chinese));
        users.add(new Item(R.drawable.user_icon_michael_jackson, "Hallo, hier spricht der König!", R.drawable.language_icon_german));
        users.add(new Item(R.drawable.user_icon_harry_potte, "Bonjour, collègue sorcier!", R.drawable.language_icon_french));
        users.add(new Item(R.drawable.user_icon_kimberly, "¡Hola amores, soy Kim K!", R.drawable.language_icon_spanish));
        users.add(new Item(R.drawable.user_icon_goku, "嘿，我是悟空!", R.drawable.language_icon_chinese));
        users.add(new Item(R.drawable.user_icon_batman, "Ich bin die Rache. Hallo.", R.drawable.language_icon_german));

        users.forEach(user -> {
            // Inflating against the container with attachToRoot false gives the row layout params
            // from that parent, while the explicit addView below controls when and in what order
            // it is attached.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.user_list_item, layout, false);
            ((ImageView) view.findViewById(R.id.image)).setImageResource(user.thumbResId);
            ((TextView) view.findViewById(R.id.text)).setText(user.text);
            ((ImageView) view.findViewById(R.id.icon)).setImageResource(user.iconResId);
            // Rows are appended in list order, so the on-screen order matches the order of the add
            // calls above.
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

    /**
     * Used when the view is inflated from XML; the attributes go to the superclass only, and the
     * content is the same as for every other constructor.
     */
    public UserListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
