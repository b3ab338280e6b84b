/*
 * Runs one push-server session as the callback for its TCP channel, the version check, the key
 * exchange and the login, and then keeps it alive with heartbeats. Control moves from one reply
 * handler to the next: connectedNotify sends the version check, onCheckVersionOK sends the key
 * exchange, onKeyExchangeOk sends the login, and onLoginOk starts a timer that sends heartbeats on
 * a fixed period. The loginSuccess flag is shared state: heartbeats are sent only while it is set,
 * and it is cleared on heartbeat errors, on lost connections and on disconnect. Push notifications
 * that arrive while the flag "UIIsOffline" is "true" are turned into message or call
 * notifications.
 */
package com.huawei.push;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.R;
import com.huawei.common.res.LocContext;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mip.common.ArgMsg;
import com.huawei.ecs.mip.common.BaseMsg;
import com.huawei.ecs.mip.msg.PCheckVersionAck;
import com.huawei.ecs.mip.msg.PKeyExchangeAck;
import com.huawei.ecs.mip.msg.PLoginAck;
import com.huawei.ecs.mip.msg.PushNotify;
import com.huawei.ecs.mip.proxy.Proxy;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.ecs.mtk.timer.TimerCallback;
import com.huawei.ecs.mtk.timer.TimerManager;
import com.huawei.encrypt.RSAEncrypt;
import com.huawei.os.LocSystem;
import com.huawei.push.ipc.IPushConfig;
import com.huawei.push.maahandler.IPushArgResult;
import com.huawei.push.maahandler.IPushCallBack;
import com.huawei.push.maahandler.PCheckVersionReq;
import com.huawei.push.maahandler.PHeartBeatReq;
import com.huawei.push.maahandler.PKeyExchangeReq;
import com.huawei.push.maahandler.PLoginReq;
import com.huawei.push.util.Tool;
import com.huawei.utils.StringUtil;

import java.nio.charset.Charset;

public class ServiceC implements IPushArgResult, IPushCallBack
{
    /**
     * Created in the constructor; connect(this) registers this object, so connectedNotify and
     * connectUnreachable are called back here.
     */
    private ITcpCirChannelHandler connectHandler;
    
    private Context con;
    
    /**
     * A random 15-character string fixed for this instance; it is appended to the session id both
     * when the AES key is encrypted and when crypt type 1 is set, so both steps use the same
     * string.
     */
    private String keyPart;
    
    private TimerManager timerManager;
    
    private IPushConfig config;
    
    /**
     * Time in milliseconds of the last heartbeat sent, 0 until the first one; callSendHeartBeat
     * uses it to throttle heartbeats from other sources.
     */
    private long lastHeartBeatTime;
    
    private ErrorNotify notify;
    
    /**
     * Set to true only by a login reply with retval 0; callSendHeartBeat drops every request while
     * it is false.
     */
    private boolean loginSuccess;
    
    public boolean isLoginSuccess()
    {
        return loginSuccess;
    }

    private void setLoginSuccess(boolean loginSuccess)
    {
        this.loginSuccess = loginSuccess;
    }

    /**
     * Timer ticks pass MAIN_HEARTBEAT, so each tick sends a heartbeat without the time throttle
     * whenever login has succeeded.
     */
    private TimerCallback heartCallBack = new TimerCallback()
    {
        @Override
        public void onTimer(Object arg0)
        {
            callSendHeartBeat(MAIN_HEARTBEAT);
        }
    };
    
    public static final String MAIN_HEARTBEAT = "ECS Timer";
    public static final String USER_EVENT = "userEvent";
    
    /**
     * Loads the native libraries once, when the class is initialized, before any constructor runs.
     */
    static
    {
        LocSystem.loadLibrary("securec");
        LocSystem.loadLibrary("ipsi_osal");
        LocSystem.loadLibrary("ipsi_crypto");
        LocSystem.loadLibrary("ipsi_pse");
        LocSystem.loadLibrary("ipsi_ssl");
        LocSystem.loadLibrary("tup_os_adapter");
        LocSystem.loadLibrary("tscsvn");
        LocSystem.loadLibrary("uspsdk");
        LocSystem.loadLibrary("tup_socket");
        LocSystem.loadLibrary("tup_commonlib");
        LocSystem.loadLibrary("tup_dns");
        LocSystem.loadLibrary("tup_logone");
        LocSystem.loadLibrary("tup_publiclib");
        LocSystem.loadLibrary("tup_msg");
        LocSystem.loadLibrary("tup_xml");
        LocSystem.loadLibrary("HME-Audio");
        LocSystem.loadLibrary("tup_https_clt");
    }
    
    public ServiceC(Context con, ErrorNotify errorNotify)
    {
         connectHandler = new TcpCirChannelHandlerImpl();
         keyPart = StringUtil.getRandomString(15);
         lastHeartBeatTime = 0;
         this.con = con;
         this.notify = errorNotify;
    }

    /**
     * The config is stored before connecting because every later handler reads the account, token
     * and heartbeat period from it; retries call this again with the same config.
     */
    public void start(IPushConfig pushConfig)
    {
        this.config = pushConfig;
        connectHandler.connect(this);
    }
    
    public boolean isConnectConnecting()
    {
        return connectHandler.isConnectConnecting();
    }
    
    @Override
    public void onCheckVersionOK(PCheckVersionAck ack)
    {
        try
        {
            // Replaces the session id of 0 that connectedNotify set before the version check.
            Proxy.setSessionid(ack.getSessionid());
            
            String sessionIdWithPart = Proxy.sessionidString() + keyPart;
            // Encrypts an AES key derived from the session id plus keyPart, using the key carried
            // in the ack; any exception is only logged, and then no key exchange is sent.
            byte[] encryptKey = RSAEncrypt.genEncryptedAESKey(LocContext.getContext(), ack.getKey(), sessionIdWithPart);
            
            ArgMsg msgArg = PKeyExchangeReq.buildArg(config.getAccount(), encryptKey);
            new PKeyExchangeReq(this).sendRequest(msgArg);
        }
        catch (Exception e)
        {
            Logger.error("eSpaceService", e);
        }
    }
    
    @Override
    public void onCheckVersionError(BaseMsg baseMsg, int error)
    {
        // Only -5 and -107 are handled: -5 is logged, and -107 reconnects with the same config;
        // other codes are ignored.
        if(error == -5)
        {
            Logger.debug("PushService", "PCheckVersion ack get -5");
        }
        else if(error == -107)
        {
            Logger.debug("PushService", "Push DR : PCheckVersion ack get -107");
            start(config);
        }
    }
    
    @Override
    public void onKeyExchangeOk(PKeyExchangeAck arg0)
    {
        try
        {
            // Switches to crypt type 1 with the same session-id-plus-keyPart string whose key was
            // just exchanged, before the login request is sent.
            Proxy.setCryptType(1, (Proxy.sessionidString() + keyPart).getBytes(Charset.defaultCharset()),
                Proxy.sessionidString().getBytes(Charset.defaultCharset()));
            
            String clientType = "1";
            ArgMsg msgArg = PLoginReq.buildArg(config.getAccount(), config.getpLoginToken(), DeviceManager.getDeviceNo(), clientType);
            new PLoginReq(this).sendRequest(msgArg);
        }
        catch (Exception e)
        {
            Logger.error("eSpaceService", e);
        }
    }
    
    @Override
    public void onKeyExchangeError(BaseMsg baseMsg, int arg1)
    {
        
    }

    @Override
    public void onHeatBeatOk()
    {
        Logger.info("PushService", " HeartBeat success ");
    }

    @Override
    public void onHeartBeatError(int err)
    {
        // Clears the login flag and drops the connection; the timer keeps ticking, but its
        // heartbeats are discarded until a new login succeeds.
        Logger.info("PushService", "HeartBeat error  error = " + err);
        setLoginSuccess(false);
        connectHandler.shutDownConnect();
    }
    
    /**
     * Heartbeats from any other source are throttled by time: with a period of 600000 ms and the
     * last one sent 400000 ms ago, the request is dropped. The method and sendHeartBeat are
     * synchronized, so the time check and the timestamp update cannot interleave.
     */
    public synchronized void callSendHeartBeat(String from)
    {
        Logger.debug("PushService", "send HeartBeat from "+from);
        if(loginSuccess)
        {
            if(MAIN_HEARTBEAT.equals(from) || USER_EVENT.equals(from))
            {
                sendHeartBeat();
            }
            else
            {
                long offset = System.currentTimeMillis() - lastHeartBeatTime;
                if(offset >= config.getHearBeat())
                {
                    sendHeartBeat();
                }
                else
                {
                    Logger.debug("PushService", "discard :"+offset);
                }
            }
            
        }
        else
        {
            Logger.info("PushService", "send HeartBeat discard , did not login");
        }
        
    }

    private synchronized void sendHeartBeat()
    {
        new PHeartBeatReq(ServiceC.this).sendRequest(PHeartBeatReq.buidlArg(config.getAccount()));
        // The timestamp is taken after the request is handed off, which starts the throttle
        // window.
        lastHeartBeatTime = System.currentTimeMillis();
    }

    @Override
    public void onLoginOk(PLoginAck loginAck)
    {
        if (loginAck.getRetval() == 0)
        {
            setLoginSuccess(true);
            Logger.info("PushService", "Login success");
            // One heartbeat goes out at once instead of waiting a full period.
            sendHeartBeat();
            
            // Closes any timer from an earlier login, so a second login does not leave two timers
            // scheduling heartbeats.
            if (timerManager != null)
            {
                timerManager.close();
            }
            timerManager = new TimerManager("Push Time Manager", 1000L);
            timerManager.open();
            
            // The server gives seconds: 300 gives 300000 ms, and a negative value falls back to
            // 600000 ms. The value is written back into the config so that the throttle in
            // callSendHeartBeat uses the same period.
            int period = (loginAck.getHeartbeat() >= 0 ? loginAck.getHeartbeat() * 1000 : 10 * 60 * 1000);
            Logger.info("PushService", "HeartBeat interval is "+period);
            config.setHearBeat(period);
            timerManager.schedule(heartCallBack, null, period, -1);
        }
    }

    @Override
    public void onLoginError(BaseMsg baseMsg, int error)
    {
        Logger.info("PushService", "Login failed");
        // The error code goes to the ErrorNotify given to the constructor; no retry is made here.
        notify.onError(error);
    }

    @Override
    public void connectedNotify(boolean connectFlag)
    {
        Logger.info("PushService", "connect :" + connectFlag);

        if (connectFlag)
        {
            try
            {
                Logger.info("PushService", connectHandler.getMaaAddress());
            }
            catch (Exception e)
            {
                Logger.error("eSpaceService", e);
            }
            
            try
            {
                // Resets the session to id 0 and crypt type 0, keyed with the bytes of that id, so
                // the version check is not sent under keys from an earlier session.
                Proxy.setSessionid(0);
                Charset charSet = Charset.defaultCharset();
                byte[] bytes = Proxy.sessionidString().getBytes(charSet);
                Proxy.setCryptType(0, bytes, bytes);
            }
            catch (Exception e)
            {
                Logger.error("PushService", e);
            }

            // 发送 PCheck 请求
            new PCheckVersionReq(ServiceC.this).sendRequest(PCheckVersionReq
                .buildArg(config.getAccount(),DeviceManager.getCurLanaguageForServer()));
        }
        else
        {
            // When the connection fails, the next address is tried if the address manager still
            // has one; only when none is left is the login flag cleared.
            if(PushAddressDRManager.getIns().hasValidAddress())
            {
                Logger.info("Push DR : connected Failed , get next IPs");
                start(config);
            }
            else
            {
                setLoginSuccess(false);
            }
        }
    }
    
    @Override
    public void connectUnreachable()
    {
        // Reconnects when an address remains; the login flag is cleared in either case, after the
        // restart call.
        if(PushAddressDRManager.getIns().hasValidAddress())
        {
            Logger.info("Push DR : connected Failed , get next IPs");
            start(config);
        }
        setLoginSuccess(false);
    }
    
    @Override
    public void onPushNotify(PushNotify arg0)
    {
        // Type 1 becomes a message notification; any other type becomes a call notification only
        // when its state is 0.
        if("true".equals(arg0.getUIIsOffline()))
        {
            Logger.debug("PushService", "onPushNotify Type : " +arg0.getMessageType());
            if(arg0.getMessageType() == 1)
            {
                 msgNotify(arg0);
            }
            else
            {
                if(arg0.getState() == 0)
                {
                    voipNotify();
                }
            }
        }

    }
    
    private void voipNotify()
    {
        Tool.showVoipNotify();
    }
    
    private void msgNotify(PushNotify arg0)
    {
        String name = arg0.getFrom();
        int count = arg0.getCount();
        // An "at" flag of "1" takes priority. Otherwise a count above 1, or an empty sender, uses
        // the count hint: count 3 from "A" shows the hint with 3, while count 1 from "A" shows
        // "A".
        if("1".equals(arg0.getAt()))
        {
            name = LocContext.getString(R.string.at_msg_notify);
        }
        else if(count > 1 || TextUtils.isEmpty(name))
        {
            name = con.getString(R.string.message_hint, count);
        }
        
        Tool.showMessageNotify(count, name);
    }

    /**
     * Closes and nulls the timer, so the next successful login creates a new one.
     */
    public void disconnect()
    {
        setLoginSuccess(false);
        connectHandler.shutDownConnect();
        if (timerManager != null)
        {
            timerManager.close();
            timerManager = null;
        }
    }

    @Override
    public int getTCPVersion()
    {
        return 3;
    }

    @Override
    public void tcpConnectedAddress(String ip)
    {
        
    }

    /**
     * Receives the error codes of failed logins.
     */
    public static interface ErrorNotify
    {
        public void onError(int error);
    }



}
