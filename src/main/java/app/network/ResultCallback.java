/*
 * Single-method callback that receives one result of the given type.
 */
package app.network;

public interface ResultCallback<ResultType> {
    void callback(ResultType entity);
}
