package cc.prinoza.starcrowd.retrofit;

import nk.f_2;
import nk.s_2;

import org.jetbrains.annotations.NotNull;

public interface PostApi {
    /**
     * The path placeholder and the parameter annotation both use "id"; they must stay equal. The
     * returned call does nothing until executed or enqueued.
     */
    @f_2("posts/{id}")
    @NotNull
    retrofit2.Call<Post> getPost(@s_2("id") int id);
}
