/*
 * Scheduled check tied to one sent ping. It fires only when the connection is still up but no pong
 * has arrived for the stored ping id; it then calls the helper and passes code 22 to the service.
 */
package app.net2;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.iLiLIu4e28_2;

public class PingCheckTask extends XMPushService.ILL_2 {
   public PingCheckTask(PushConnection con, int jobType, long pingID, long pingTimestamp) {
      super(jobType);
      this.connection = con;
      this.pingId = pingID;
      this.pingTimestamp = pingTimestamp;
   }

   // Disconnects when the pong for this ping has not arrived.
   @Override
   public void ILil() {
      Thread.yield();
      // A connection that is already down is skipped, so the check does nothing once the link has
      // dropped.
      if (this.connection.isConnected() && !this.connection.isPongReceived(this.pingId)) {
         iLiLIu4e28_2.I1I(this.connection.service).lIi丨I();
         this.connection.service.a(22, null);
      }

   }

   @Override
   public String IL1Iii() {
      // The ping timestamp is appended, so checks for different pings get different descriptions.
      return "check the ping-pong." + this.pingTimestamp;
   }

   public final PushConnection connection;
   public final long pingId;
   public final long pingTimestamp;
}
