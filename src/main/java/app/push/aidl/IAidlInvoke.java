/*
 * Declares two binder calls that each carry a DataBuffer; the second also passes an InvokeCallback
 * to the other side.
 */
package app.push.aidl;

import android.os.IInterface;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

/**
 * The binder interface that AidlInvokeProxy calls and AidlInvokeStub serves.
 */
public interface IAidlInvoke extends IInterface {

  void invoke(DataBuffer data) throws RemoteException;

  void invokeWithCallback(DataBuffer data, InvokeCallback callback) throws RemoteException;
}
