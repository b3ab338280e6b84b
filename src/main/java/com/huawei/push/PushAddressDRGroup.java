package com.huawei.push;

import com.huawei.ecs.mip.proxy.Proxy.Address;

import java.util.ArrayList;
import java.util.List;

public class PushAddressDRGroup
{
    
    private List<Address> addresses = new ArrayList<Address>();
    
    private boolean isUsed = false;
    
    public PushAddressDRGroup addAddress(Address address)
    {
        addresses.add(address);
        return this;
    }
    
    public List<Address> useValidAddress()
    {
        if (isUsed)
        {
            return new ArrayList<Address>();
        }
        isUsed = true;
        return addresses;
    }
    
    public boolean isUsed()
    {
        return isUsed;
    }
    
    @Override
    public String toString()
    {
        return "PushAddressDRGroup{" + "addresses=" + addresses + ", isUsed=" + isUsed +  '}';
    }
}
