/*
 * Holds a list of product ids with their subscribe flags, plus a count. It declares no request,
 * and ListItem equality and hashing are keyed by productId.
 */
package cc.prinoza.starcrowd.common.network;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SoulTalkLocalSkuList implements Serializable {
    public static class ListItem  implements  Serializable {

        public String productId= "";
        public int subscribe = 0;

        @Override
        public boolean equals(@Nullable Object obj) {
            if ((obj instanceof ListItem) && Objects.equals(((ListItem)obj).productId, this.productId)) {
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // productId.hashCode() throws on null, so productId must stay non-null wherever items
            // are hashed, even though equals handles null through Objects.equals.
            return this.productId.hashCode();
        }

    }
    public List<ListItem> list = new ArrayList();
    public long count = 0;
}
