package app.openid

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

/**
 * Client of the system open-id service: holds the bound service and asks it for an id by type.
 */
class OpenIdClient private constructor() {

    object Holder {
        @JvmField
        val INSTANCE = OpenIdClient()
    }

    /** Waiters block on this until the service connects. */
    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var service: IInterface? = null

    @JvmField
    val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = binder?.let { b -> IInterface { b } }
            synchronized(lock) { (lock as Object).notifyAll() }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    /** Asks the bound service for the id of [type] for this package; "" when it has none. */
    @Throws(RemoteException::class)
    fun getId(context: Context, type: String): String {
        val binder = service?.asBinder() ?: return ""
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            data.writeString(context.packageName)
            data.writeString(type)
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)
            reply.readException()
            return reply.readString() ?: ""
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    companion object {
        private const val DESCRIPTOR = "com.heytap.openid.IOpenID"
    }
}
