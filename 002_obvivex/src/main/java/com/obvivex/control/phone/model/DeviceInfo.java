/*
 * Describes a device found on the network, identified by its IP address: equals and hashCode both
 * use ipAddress alone, and bean-style getters and setters wrap the public fields.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;

/**
 * 设备信息设置
 */
public class DeviceInfo implements Serializable {

    public String deviceName;//设备名
    public String macAddress;//mac地址
    public String ipAddress;	//ip地址
    public String manufacturer;//厂商
    /**
     * Stays null until set, and is a string rather than a boolean.
     */
    public String isRemoteSend=null;//是否遥控器投屏
    
    @Override
    public boolean equals(Object o) {
    	// Beyond the same-object case, both need a matching ipAddress that is non-null and
    	// non-empty on this side, so a device with a blank IP equals only itself.
    	return this == o ? true : o instanceof DeviceInfo && ipAddress != null && !"".equals(ipAddress) && ipAddress.equals(((DeviceInfo)o).ipAddress);       
    }
    
	public String getDeviceName ()
	{
		return deviceName;
	}

	public String getIpAddress ()
	{
		return ipAddress;
	}
	
	public String getIsRemoteSend ()
	{
		return isRemoteSend;
	}

	public String getMacAddress ()
	{
		return macAddress;
	}

	public String getManufacturer ()
	{
		return manufacturer;
	}

	@Override
	public int hashCode() {
		// A null ipAddress hashes to 0; equal devices share an IP and so share a hash.
		return this.ipAddress == null ? 0 : this.ipAddress.hashCode();
	}

	public void setDeviceName (String deviceName)
	{
		this.deviceName = deviceName;
	}

	public void setIpAddress (String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public void setIsRemoteSend (String isRemoteSend)
	{
		this.isRemoteSend = isRemoteSend;
	}

	public void setMacAddress (String macAddress)
	{
		this.macAddress = macAddress;
	}

	public void setManufacturer (String manufacturer)
	{
		this.manufacturer = manufacturer;
	}

	@Override
    public String toString(){
        // Lists every field in one line, with unset fields shown as the text null.
        return "DeviceInfo [deviceName=" + deviceName + ", macAddress=" + macAddress + ", ipAddress=" + ipAddress + ", manufacturer=" + manufacturer + ", isRemoteSend=" + isRemoteSend +"]";
    }

}
