package cc.prinoza.starcrowd.common.camera;

/**
 * Carries a result of the caller-chosen type T.
 */
public interface SuccessCallback<T> {
    /**
    * @param result 结果
    */
    void onSuccess(T result);
}
