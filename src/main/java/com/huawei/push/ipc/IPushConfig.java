/*
 * Holds the push settings, account, login token, language, push ability, heartbeat period and
 * server list, as a Parcelable so they can be sent across processes. writeToParcel and the Parcel
 * constructor must write and read the fields in the same order. resetPushAddressToCache turns the
 * flat server list into priority groups for PushAddressDRManager. ServiceC reads the account,
 * token and heartbeat period from this object and writes back the period the server gives at
 * login.
 */
package com.huawei.push.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ecs.mip.proxy.Proxy;
import com.huawei.push.PushAddressDRGroup;
import com.huawei.push.PushAddressDRManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IPushConfig implements Parcelable
{

    /**
     * 语言
     */
    private String language;

    /**
     * 账号
     */
    private String account;

    /**
     * 心跳时长
     */
    private int hearBeat = 10 * 60 * 1000;
    
    /**
     * Kept as 1 or 0 instead of a boolean so it can go through Parcel.writeInt; the boolean setter
     * and getter convert it.
     */
    private int openForegroundService;

    /**
     * PC登录Token
     */
    private String pLoginToken;

    /**
     * 推送能力是否开启，即是否支持推送 0不支持 1支持
     */
    private int pushAbility;

    /**
     * checkService名称
     */
    private String checkServiceName;
    
    /**
     * 保活定时器的间隔
     */
    private int pushWakeInterval;

    /**
     * Push服务器信息
     */
    private List<PushServerInfo> pushServerInfos = new ArrayList<PushServerInfo>();

    /**
     * app的版本号
     */
    private String version;

    public IPushConfig()
    {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. hearBeat and version are not
     * part of the Parcel, so an object built here has the default 600000 ms and a null version.
     */
    public IPushConfig(Parcel dest)
    {
        language = dest.readString();
        account = dest.readString();
        pushAbility = dest.readInt();
        checkServiceName = dest.readString();
        pLoginToken = dest.readString();
        openForegroundService = dest.readInt();
        pushWakeInterval = dest.readInt();
        
        // Appends the parcelled entries to the list that the field initializer already created.
        dest.readTypedList(pushServerInfos, PushServerInfo.CREATOR);
    }

    public static final Parcelable.Creator<IPushConfig> CREATOR = new Parcelable.Creator<IPushConfig>()
    {
        public IPushConfig createFromParcel(Parcel in)
        {
            return new IPushConfig(in);
        }

        public IPushConfig[] newArray(int size)
        {
            return new IPushConfig[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }
    
    public List<PushServerInfo> getPushServerInfos()
    {
        return pushServerInfos;
    }

    public void setPushServerInfos(List<PushServerInfo> pushServerInfos)
    {
        this.pushServerInfos = pushServerInfos;
    }

    public String getpLoginToken()
    {
        return pLoginToken;
    }

    public void setpLoginToken(String pLoginToken)
    {
        this.pLoginToken = pLoginToken;
    }

    public String getLanguage()
    {
        return language;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public String getAccount()
    {
        return account;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public String getCheckServiceName()
    {
        return checkServiceName;
    }

    public void setCheckServiceName(String checkServiceName)
    {
        this.checkServiceName = checkServiceName;
    }

    public int getHearBeat()
    {
        return hearBeat;
    }

    public void setHearBeat(int hearBeat)
    {
        this.hearBeat = hearBeat;
    }

    public int getPushAbility()
    {
        return pushAbility;
    }

    public void setPushAbility(int pushAbility)
    {
        this.pushAbility = pushAbility;
    }
    
    /**
     * Both conditions must hold: an ability of 1 with a null account gives false.
     */
    public boolean isEnable()
    {
        return pushAbility == 1 && account != null;
    }

    public void setOpenForegroundService(boolean openForegroundService)
    {
        this.openForegroundService = (openForegroundService == true ? 1 : 0);
    }
    
    public boolean isOpenForegroundService()
    {
        return openForegroundService == 1;
    }
    
    public void setAPNsVersion(String version)
    {
        this.version = version;
    }
    
    public String getAPNsVersion()
    {
        return this.version;
    }

    
    public void setPushWakeInterval(int pushWakeInterval)
    {
        this.pushWakeInterval = pushWakeInterval;
    }

    public int getPushWakeInterval()
    {
        return pushWakeInterval;
    }

    @Override
    public String toString()
    {
        // The login token, heartbeat period, version and server list are left out of this text.
        return "IPushConfig{" + ", language='" + language + '\'' + ", account='" + account + '\'' + ", pushAbility='" 
            + pushAbility + '\'' + ", checkServiceName='" + checkServiceName + '\'' 
            + ", openForegroundService='" + openForegroundService + '\''
            + ", pushWakeInterval='" + pushWakeInterval + '\'' + '}';
    }

    /**
     * Any field added here must also be read, in the same place in the order, by the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(language);
        dest.writeString(account);
        dest.writeInt(pushAbility);
        dest.writeString(checkServiceName);
        dest.writeString(pLoginToken);
        dest.writeInt(openForegroundService);
        dest.writeInt(pushWakeInterval);
        dest.writeTypedList(pushServerInfos);
    }

    /**
     * Groups the addresses by priority in a TreeMap, so the groups come out in ascending priority.
     * For example, entries a at priority 1, b at 2 and c at 1 give {1: a, c; 2: b}, with addresses
     * added in list order. The result is then passed to the shared PushAddressDRManager.
     */
    public void resetPushAddressToCache()
    {
        Map<Integer, PushAddressDRGroup> groupInfo = new TreeMap<Integer, PushAddressDRGroup>();
        Proxy.Address addr;
        for(PushServerInfo info : pushServerInfos)
        {
            addr = new Proxy.Address(info.getAddress(), info.getPort());
            // The first entry for a priority creates its group; later entries with the same
            // priority are added to that group.
            if(groupInfo.containsKey(info.getPriority()))
            {
                groupInfo.get(info.getPriority()).addAddress(addr);
            }
            else
            {
                PushAddressDRGroup group = new PushAddressDRGroup();
                group.addAddress(addr);
                groupInfo.put(info.getPriority(), group);
            }
        }
        PushAddressDRManager.getIns().resetPushAddressToCache(groupInfo);
    }
}
