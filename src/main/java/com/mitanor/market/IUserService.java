/*
 * Binder interface that UserService hands to other apps binding with the action
 * "com.mitanor.market.IUserService" (what aidl generates from IUserService.aidl). Every request
 * answers through the caller's IUserCallback; getUserInfo also returns the cached user.
 */
package com.mitanor.market;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.mitanor.market.data.json.UserJson;

public interface IUserService extends IInterface {

  void login(String userId, String userToken, IUserCallback callback) throws RemoteException;

  void phoneLogin(String phone, String password, IUserCallback callback) throws RemoteException;

  void refreshUser(IUserCallback callback) throws RemoteException;

  void regUser(String phone, String password, String code, IUserCallback callback) throws RemoteException;

  void oauthLogin(int oauthType, String openId, String openName, String openIcon, String openToken, String token,
      IUserCallback callback) throws RemoteException;

  void logout(IUserCallback callback) throws RemoteException;

  void setDeviceToken(String deviceToken) throws RemoteException;

  UserJson getUserInfo(IUserCallback callback) throws RemoteException;

  abstract class Stub extends Binder implements IUserService {
    private static final String DESCRIPTOR = "com.mitanor.market.IUserService";
    static final int TRANSACTION_login = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_phoneLogin = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_refreshUser = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_regUser = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_oauthLogin = IBinder.FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_logout = IBinder.FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_setDeviceToken = IBinder.FIRST_CALL_TRANSACTION + 6;
    static final int TRANSACTION_getUserInfo = IBinder.FIRST_CALL_TRANSACTION + 7;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IUserService asInterface(IBinder obj) {
      if (obj == null) return null;
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin instanceof IUserService) return (IUserService) iin;
      return new Proxy(obj);
    }

    @Override public IBinder asBinder() {
      return this;
    }

    @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      if (code < TRANSACTION_login || code > TRANSACTION_getUserInfo) {
        return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface(DESCRIPTOR);
      switch (code) {
        case TRANSACTION_login: {
          String userId = data.readString();
          String userToken = data.readString();
          login(userId, userToken, IUserCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        }
        case TRANSACTION_phoneLogin: {
          String phone = data.readString();
          String password = data.readString();
          phoneLogin(phone, password, IUserCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        }
        case TRANSACTION_refreshUser:
          refreshUser(IUserCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_regUser: {
          String phone = data.readString();
          String password = data.readString();
          String smsCode = data.readString();
          regUser(phone, password, smsCode, IUserCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        }
        case TRANSACTION_oauthLogin: {
          int oauthType = data.readInt();
          String openId = data.readString();
          String openName = data.readString();
          String openIcon = data.readString();
          String openToken = data.readString();
          String token = data.readString();
          oauthLogin(oauthType, openId, openName, openIcon, openToken, token,
              IUserCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        }
        case TRANSACTION_logout:
          logout(IUserCallback.Stub.asInterface(data.readStrongBinder()));
          break;
        case TRANSACTION_setDeviceToken:
          setDeviceToken(data.readString());
          break;
        case TRANSACTION_getUserInfo: {
          UserJson user = getUserInfo(IUserCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          if (user != null) {
            reply.writeInt(1);
            user.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
      }
      reply.writeNoException();
      return true;
    }

    private static class Proxy implements IUserService {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override public IBinder asBinder() {
        return remote;
      }

      /** Sends one call; the writer fills the arguments after the interface token. */
      private Parcel call(int code, ParcelWriter writer) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          writer.write(data);
          remote.transact(code, data, reply, 0);
          reply.readException();
          return reply;
        } catch (RemoteException | RuntimeException e) {
          reply.recycle();
          throw e;
        } finally {
          data.recycle();
        }
      }

      private static IBinder binderOf(IUserCallback callback) {
        return callback != null ? callback.asBinder() : null;
      }

      @Override public void login(String userId, String userToken, IUserCallback callback) throws RemoteException {
        call(TRANSACTION_login, d -> {
          d.writeString(userId);
          d.writeString(userToken);
          d.writeStrongBinder(binderOf(callback));
        }).recycle();
      }

      @Override public void phoneLogin(String phone, String password, IUserCallback callback) throws RemoteException {
        call(TRANSACTION_phoneLogin, d -> {
          d.writeString(phone);
          d.writeString(password);
          d.writeStrongBinder(binderOf(callback));
        }).recycle();
      }

      @Override public void refreshUser(IUserCallback callback) throws RemoteException {
        call(TRANSACTION_refreshUser, d -> d.writeStrongBinder(binderOf(callback))).recycle();
      }

      @Override public void regUser(String phone, String password, String code, IUserCallback callback) throws RemoteException {
        call(TRANSACTION_regUser, d -> {
          d.writeString(phone);
          d.writeString(password);
          d.writeString(code);
          d.writeStrongBinder(binderOf(callback));
        }).recycle();
      }

      @Override public void oauthLogin(int oauthType, String openId, String openName, String openIcon, String openToken,
          String token, IUserCallback callback) throws RemoteException {
        call(TRANSACTION_oauthLogin, d -> {
          d.writeInt(oauthType);
          d.writeString(openId);
          d.writeString(openName);
          d.writeString(openIcon);
          d.writeString(openToken);
          d.writeString(token);
          d.writeStrongBinder(binderOf(callback));
        }).recycle();
      }

      @Override public void logout(IUserCallback callback) throws RemoteException {
        call(TRANSACTION_logout, d -> d.writeStrongBinder(binderOf(callback))).recycle();
      }

      @Override public void setDeviceToken(String deviceToken) throws RemoteException {
        call(TRANSACTION_setDeviceToken, d -> d.writeString(deviceToken)).recycle();
      }

      @Override public UserJson getUserInfo(IUserCallback callback) throws RemoteException {
        Parcel reply = call(TRANSACTION_getUserInfo, d -> d.writeStrongBinder(binderOf(callback)));
        try {
          return reply.readInt() != 0 ? UserJson.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
        }
      }
    }

    private interface ParcelWriter {
      void write(Parcel data);
    }
  }
}
