package unnamed;

/** Receives the LOCATION URL of each SSDP reply during discovery. */
public interface DeviceListener {
    void onDeviceFound(String location);
}
