/*
 * Holds, in one process-wide instance, the device list fetched from the server and the device the
 * app treats as current. setDevices fills the list, and getDevices and getCurrentDev read it.
 * getCurrentDev picks an entry using the index saved under child_selected in the childs
 * preferences. A separate MdlAddDevice object is kept as well, and setMdlDevice replaces it
 * wholesale.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.model;

import com.valrerel.common.cache.SharePerferenceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlAddDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;

import java.util.ArrayList;
import java.util.List;

/*
 * 单例模式管理设备信息的类
 */
public class DeviceHelper {
    private static DeviceHelper INSTANCE;

    private DeviceHelper() {
    }

    public static DeviceHelper instance() {
        if (INSTANCE == null) {
            synchronized (UserHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DeviceHelper();
                }
            }
        }
        return INSTANCE;
    }

    //私有成员
    private MdlGetDevice mdlGetDevice;
    private MdlAddDevice mdlDevice = new MdlAddDevice();

    public MdlAddDevice getMdlDevice() {
        return mdlDevice;
    }

    public void setMdlDevice(MdlAddDevice mdlDevice) {
        this.mdlDevice = mdlDevice;
    }

    //其他方法，获取设备信息
    private List<MdlGetDevice> devices = new ArrayList<>();

    /**
     * Returns the live list, so callers that change it change this helper's state.
     */
    public List<MdlGetDevice> getDevices() {
        return devices;
    }

    //清除设备列表数据
    public void clearDevices() {
        if (devices != null && devices.size() > 0) {
            devices.clear();
        }
    }

    //判断设备列表数据为空
    public boolean isDevsEmpty() {
        if (devices == null)
            return true;
        else
            return devices.size() == 0;
    }

    //获取设备数据
    public MdlGetDevice getCurrentDev() {
        if (isDevsEmpty())
            return null;
        else {
            if (mdlGetDevice == null) {
                //按保存的选中位置取设备，越界时取第一个
                int selected = SharePerferenceHelper.createSharePerference("childs").getInt("child_selected", 0);
                // For example, with two devices a saved index of 3, or of -1, returns
                // devices.get(0), while index 1 returns the second device.
                if (selected >= 0 && selected < devices.size()) {
                    return devices.get(selected);
                } else
                    return devices.get(0);
            } else
                return mdlGetDevice;
        }
    }

    //设置设备数据
    public void setDevices(List<MdlGetDevice> data) {
        // A null list empties the current list in place instead of storing null, so the field
        // stays non-null; any other list is kept as the same object, not copied.
        if (data == null) {
            devices.clear();
            return;
        }
        devices = data;
    }
}
