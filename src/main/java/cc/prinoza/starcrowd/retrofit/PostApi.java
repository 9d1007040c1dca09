package cc.prinoza.starcrowd.retrofit;

import retrofit2.http.GET;
import retrofit2.http.Path;

import org.jetbrains.annotations.NotNull;

public interface PostApi {
    /**
     * The path placeholder and the parameter annotation both use "id"; they must stay equal. The
     * returned call does nothing until executed or enqueued.
     */
    @GET("posts/{id}")
    @NotNull
    retrofit2.Call<Post> getPost(@Path("id") int id);

    /** Emits the template of the given type once subscribed. */
    @GET("emotional/template/{type}")
    @NotNull
    io.reactivex.rxjava3.core.Single<Post> fetchEmotionalTemplate(@Path("type") int type);
}
