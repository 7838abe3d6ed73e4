package net.tsz.afinal.http;

/**
 * Stand-in for the afinal HTTP library's callback; every call comes on the main thread.
 */
public abstract class AjaxCallBack<T> {

	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
