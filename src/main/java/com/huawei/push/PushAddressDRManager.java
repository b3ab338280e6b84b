package com.huawei.push;

import com.huawei.ecs.mip.proxy.Proxy.Address;
import com.huawei.ecs.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 推送地址切换管理的一个类
 *
 */
public class PushAddressDRManager
{
    
    private static PushAddressDRManager manager = new PushAddressDRManager();
    
    private List<PushAddressDRGroup> addressDrGroups = new ArrayList<PushAddressDRGroup>();
    
    private PushAddressDRManager()
    {
    }
    
    public static PushAddressDRManager getIns()
    {
        return manager;
    }
    
    public synchronized void resetPushAddressToCache(Map<Integer, PushAddressDRGroup> addresses)
    {
        addressDrGroups.clear();
        for (Map.Entry<Integer, PushAddressDRGroup> entry : addresses.entrySet())
        {
            addressDrGroups.add(entry.getValue());
        }
        Logger.info("Push DR : reset push cache " + addressDrGroups);
    }
    
    /**
     * 获取一组可用的推送地址
     * 可用的地址用过后会被标记为不可再用
     * 
     * @return
     */
    public synchronized List<Address> useValidAddress()
    {
        Logger.info("Push DR : useValidAddress " + addressDrGroups);
        for (PushAddressDRGroup group : addressDrGroups)
        {
            List<Address> lst = group.useValidAddress();
            if (!lst.isEmpty())
            {
                return lst;
            }
        }
        return new ArrayList<Address>();
    }
    
    /**
     * 检测是否有可用的推送地址
     * 
     * @return
     */
    public synchronized boolean hasValidAddress()
    {
        Logger.info("Push DR : check have valid push address " + addressDrGroups);
        for (PushAddressDRGroup group : addressDrGroups)
        {
            if (group.isUsed())
            {
                continue;
            }
            else
            {
                return true;
            }
        }
        return false;
    }
    
}
