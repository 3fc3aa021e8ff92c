/*
 * Client side of a Binder interface. Each call writes its arguments into a Parcel in the exact
 * order AidlInvokeStub.onTransact reads them, then sends it to the remote object. If transact
 * returns false and a default implementation was registered, the call is repeated on that object
 * instead.
 */
package app.push.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public final class AidlInvokeProxy implements IAidlInvoke {

  public static IAidlInvoke sDefaultImpl;
  public IBinder mRemote;

  public AidlInvokeProxy(IBinder remote) {
    mRemote = remote;
  }

  @Override public final IBinder asBinder() {
    return mRemote;
  }

  @Override public final void invoke(DataBuffer data) throws RemoteException {
    android.os.Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    try {
      _data.writeInterfaceToken(AidlInvokeStub.DESCRIPTOR);
      // The leading 1 or 0 tells the stub whether a DataBuffer follows, so a null argument
      // survives the trip.
      if ((data != null)) {
        _data.writeInt(1);
        data.writeToParcel(_data, 0);
      } else {
        _data.writeInt(0);
      }
      boolean success =
          this.mRemote.transact(AidlInvokeStub.TRANSACTION_invoke, _data, _reply, 0);
      if (!success && AidlInvokeStub.getDefaultImpl() != null) {
        AidlInvokeStub.getDefaultImpl().invoke(data);
        return;
      }
      // Rethrows any exception the remote side wrote into the reply.
      _reply.readException();
    } finally {
      _reply.recycle();
      _data.recycle();
    }
  }

  @Override
  public final void invokeWithCallback(DataBuffer in, InvokeCallback callback) throws RemoteException {
    Parcel data = Parcel.obtain();
    try {
      data.writeInterfaceToken(AidlInvokeStub.DESCRIPTOR);
      if ((null != in)) {
        data.writeInt(1);
        in.writeToParcel(data, 0);
      } else {
        data.writeInt(0);
      }
      data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
      // One-way: returns without waiting, so no reply parcel is used and remote exceptions are not
      // seen here.
      boolean success =
          mRemote.transact(AidlInvokeStub.TRANSACTION_invokeWithCallback, data, null, IBinder.FLAG_ONEWAY);
      if (!success && AidlInvokeStub.getDefaultImpl() != null) {
        AidlInvokeStub.getDefaultImpl().invokeWithCallback(in, callback);
      }
    } finally {
      data.recycle();
    }
  }
}
