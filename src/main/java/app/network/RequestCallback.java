/*
 * Request lifecycle hooks: start, finish, and results tagged by request code.
 */
package app.network;

public interface RequestCallback {
    void onStart();

    void onFinish();

    void onResult(int requestCode, Object result);
}
