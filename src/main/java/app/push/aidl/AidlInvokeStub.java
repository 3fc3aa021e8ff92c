/*
 * Server side of the same Binder interface. A subclass implements invoke and invokeWithCallback,
 * and onTransact unpacks each incoming Parcel into those calls. asInterface gives in-process
 * callers the object itself and remote callers an AidlInvokeProxy. The two transaction codes and
 * the parcel layout must match on both sides.
 */
package app.push.aidl;

import android.os.Binder;
import android.os.IBinder;

import cn.asus.push.DataBuffer;

public abstract class AidlInvokeStub extends Binder implements IAidlInvoke {

  public static final String DESCRIPTOR = "cn.asus.push.IAIDLInvoke";
  public static final int TRANSACTION_invoke = Binder.FIRST_CALL_TRANSACTION + 0;
  public static final int TRANSACTION_invokeWithCallback = Binder.FIRST_CALL_TRANSACTION + 1;

  public AidlInvokeStub() {
    // Registering the descriptor lets queryLocalInterface find this object, which is how
    // asInterface skips the proxy within one process.
    this.attachInterface(this, DESCRIPTOR);
  }

  /**
   * Cast an IBinder object into a cn.asus.push.IAIDLInvoke interface, generating a proxy if needed.
   */
  public static IAidlInvoke asInterface(IBinder obj) {
    if ((obj == null)) {
      return null;
    }
    android.os.IInterface iin = (android.os.IInterface)obj.queryLocalInterface(DESCRIPTOR);
    if (((iin != null) && (iin instanceof IAidlInvoke))) {
      return ((IAidlInvoke)iin);
    }
    return new AidlInvokeProxy(obj);
  }

  /**
   * The first non-null registration wins; later calls, or a null argument, return false and leave
   * the stored default as it is.
   */
  public static boolean setDefaultImpl(IAidlInvoke impl) {
    if (AidlInvokeProxy.sDefaultImpl == null && impl != null) {
      AidlInvokeProxy.sDefaultImpl = impl;
      return true;
    }
    return false;
  }

  public static IAidlInvoke getDefaultImpl() {
    return AidlInvokeProxy.sDefaultImpl;
  }

  @Override public android.os.IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
      throws android.os.RemoteException {
    switch (code) {
      // Answers the descriptor query so a client can check which interface it reached.
      case INTERFACE_TRANSACTION: {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      case TRANSACTION_invoke: {
        // Throws SecurityException if the caller's interface token does not match DESCRIPTOR.
        data.enforceInterface(DESCRIPTOR);
        DataBuffer _arg0 = null;
        if ((0 != data.readInt())) {
          _arg0 = DataBuffer.CREATOR.createFromParcel(data);
        } else {
          _arg0 = null;
        }
        this.invoke(_arg0);
        reply.writeNoException();
        return true;
      }
      case TRANSACTION_invokeWithCallback: {
        data.enforceInterface(DESCRIPTOR);
        DataBuffer _arg0 = null;
        if ((0 != data.readInt())) {
          _arg0 = DataBuffer.CREATOR.createFromParcel(data);
        } else {
          _arg0 = null;
        }
        app.push.aidl.InvokeCallback _arg1;
        // No reply is written after this call, matching the one-way flag the proxy sends.
        _arg1 = app.push.aidl.InvokeCallbackStub.asInterface(data.readStrongBinder());
        this.invokeWithCallback(_arg0, _arg1);
        return true;
      }
    }
    return super.onTransact(code, data, reply, flags);
  }
}
