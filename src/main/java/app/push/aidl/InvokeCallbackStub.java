/*
 * Lets an InvokeCallback travel as a binder and be rebuilt from one.
 */
package app.push.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of InvokeCallback: asInterface gives back the callback behind a binder.
 */
public abstract class InvokeCallbackStub extends Binder implements InvokeCallback {

  public static final String DESCRIPTOR = "cn.asus.push.IInvokeCallback";

  public InvokeCallbackStub() {
    // Registering this object under DESCRIPTOR is what lets queryLocalInterface return it within
    // the same process.
    this.attachInterface(this, DESCRIPTOR);
  }

  public static InvokeCallback asInterface(IBinder obj) {
    if (obj == null) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof InvokeCallback) {
      return (InvokeCallback) iin;
    }
    // A remote binder is wrapped in a lambda, which works because asBinder is InvokeCallback's
    // only abstract method; the lambda returns the raw binder.
    return () -> obj;
  }

  @Override public IBinder asBinder() {
    return this;
  }
}
