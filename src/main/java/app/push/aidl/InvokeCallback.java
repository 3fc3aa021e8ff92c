package app.push.aidl;

import android.os.IInterface;

/**
 * The callback handed with invokeWithCallback, sent across as its binder.
 */
public interface InvokeCallback extends IInterface {
}
