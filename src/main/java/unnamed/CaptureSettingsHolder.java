/*
 * Keeps the current camera capture settings as one CaptureSettings value in an atomic holder.
 * update merges the given fields into a new value and retries compareAndSet until the value it
 * read is still current, so a concurrent change is merged rather than overwritten. toRequestMap
 * reads one snapshot and puts the set modes, regions and AE/AWB locks into an ordered map of
 * camera2 CaptureRequest keys.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.LinkedHashMap;
import java.util.List;

public final class CaptureSettingsHolder {

    /**
     * Starts with all ten settings null, so toRequestMap returns an empty map until update sets
     * something.
     */
    public final AtomicHolder state = StateFactory.create(new CaptureSettings(null, null, null, null, null, null, null, null, null, null));

    // Each set bit in mask marks the matching argument as not given, so the current value is kept.
    public static void update(CaptureSettingsHolder holder, AeMode aeModeIn, AfMode afModeIn, AwbMode awbModeIn, FlashMode flashModeIn, List aeRegionsIn, List afRegionsIn, List awbRegionsIn, Boolean aeLockIn, Boolean afLockIn, Boolean awbLockIn, int mask) {
        // Example: mask 5 (1 | 4) drops aeModeIn and awbModeIn, so both keep their current values
        // even if non-null arguments were passed.
        AeMode newAeModeIn = (mask & 1) != 0 ? null : aeModeIn;
        AfMode newAfModeIn = (mask & 2) != 0 ? null : afModeIn;
        AwbMode newAwbModeIn = (mask & 4) != 0 ? null : awbModeIn;
        FlashMode newFlashModeIn = (mask & 8) != 0 ? null : flashModeIn;
        List newAeRegionsIn = (mask & 0x10) != 0 ? null : aeRegionsIn;
        List newAfRegionsIn = (mask & 0x20) != 0 ? null : afRegionsIn;
        List newAwbRegionsIn = (mask & 0x40) != 0 ? null : awbRegionsIn;
        Boolean newAeLockIn = (mask & 0x80) != 0 ? null : aeLockIn;
        Boolean newAfLockIn = (mask & 0x100) != 0 ? null : afLockIn;
        Boolean newAwbLockIn = (mask & 0x200) != 0 ? null : awbLockIn;
        AtomicHolder atomicRef = holder.state;
        Object prev;
        CaptureSettings captureSettings;
        // Each pass re-reads the latest value; when compareAndSet fails because another update
        // won, the merge is rebuilt from that newer value.
        do {
            prev = atomicRef.value;
            CaptureSettings current = (CaptureSettings) prev;
            // A null argument falls back to current, so once a mode or lock is set it can be
            // changed but never cleared through update.
            AeMode aeMode = newAeModeIn == null ? current.aeMode : newAeModeIn;
            AfMode afMode = newAfModeIn == null ? current.afMode : newAfModeIn;
            AwbMode awbMode = newAwbModeIn == null ? current.awbMode : newAwbModeIn;
            FlashMode flashMode = newFlashModeIn == null ? current.flashMode : newFlashModeIn;
            // An empty region list keeps the current regions.
            List aeRegions;
            if (newAeRegionsIn == null) {
                aeRegions = current.aeRegions;
            } else {
                List givenAeRegions;
                if (newAeRegionsIn.isEmpty()) {
                    givenAeRegions = null;
                } else {
                    givenAeRegions = newAeRegionsIn;
                }
                // givenAeRegions is null only for an empty list, so an empty list and a missing
                // one both keep current.aeRegions; regions cannot be cleared here either.
                aeRegions = givenAeRegions == null ? current.aeRegions : givenAeRegions;
            }
            List afRegions;
            if (newAfRegionsIn == null) {
                afRegions = current.afRegions;
            } else {
                List givenAfRegions;
                if (newAfRegionsIn.isEmpty()) {
                    givenAfRegions = null;
                } else {
                    givenAfRegions = newAfRegionsIn;
                }
                afRegions = givenAfRegions == null ? current.afRegions : givenAfRegions;
            }
            List awbRegions;
            if (newAwbRegionsIn == null) {
                awbRegions = current.awbRegions;
            } else {
                List givenAwbRegions;
                if (newAwbRegionsIn.isEmpty()) {
                    givenAwbRegions = null;
                } else {
                    givenAwbRegions = newAwbRegionsIn;
                }
                awbRegions = givenAwbRegions == null ? current.awbRegions : givenAwbRegions;
            }
            Boolean aeLock = newAeLockIn == null ? current.aeLock : newAeLockIn;
            Boolean afLock = newAfLockIn == null ? current.afLock : newAfLockIn;
            Boolean awbLock = newAwbLockIn == null ? current.awbLock : newAwbLockIn;
            // Built as a new object instead of changing current, so the value passed to
            // compareAndSet as prev stays the one this pass read.
            captureSettings = new CaptureSettings(aeMode, afMode, awbMode, flashMode, aeRegions, afRegions, awbRegions, aeLock, afLock, awbLock);
        } while (!atomicRef.compareAndSet(prev, captureSettings));
    }

    /**
     * Reads state once, so every entry comes from the same snapshot even if update runs meanwhile;
     * LinkedHashMap keeps the put order of modes, flash, regions, then locks.
     */
    public final LinkedHashMap<CaptureRequest.Key<?>, Object> toRequestMap() {
        CaptureSettings settings = (CaptureSettings) this.state.value;
        LinkedHashMap<CaptureRequest.Key<?>, Object> map = new LinkedHashMap<>();
        AeMode aeMode = settings.aeMode;
        if (aeMode != null) {
            map.put(CaptureRequest.CONTROL_AE_MODE, aeMode.value);
        }
        AfMode afMode = settings.afMode;
        if (afMode != null) {
            map.put(CaptureRequest.CONTROL_AF_MODE, (int) afMode.value);
        }
        AwbMode awbMode = settings.awbMode;
        if (awbMode != null) {
            map.put(CaptureRequest.CONTROL_AWB_MODE, (int) awbMode.value);
        }
        FlashMode flashMode = settings.flashMode;
        if (flashMode != null) {
            map.put(CaptureRequest.FLASH_MODE, (int) flashMode.value);
        }
        List aeRegions = settings.aeRegions;
        if (aeRegions != null) {
            // The camera2 region keys take arrays, so each list is copied into a MeteringRectangle
            // array sized by toArray; an element of another type would throw ArrayStoreException.
            map.put(CaptureRequest.CONTROL_AE_REGIONS, aeRegions.toArray(new MeteringRectangle[0]));
        }
        List afRegions = settings.afRegions;
        if (afRegions != null) {
            map.put(CaptureRequest.CONTROL_AF_REGIONS, afRegions.toArray(new MeteringRectangle[0]));
        }
        List awbRegions = settings.awbRegions;
        if (awbRegions != null) {
            map.put(CaptureRequest.CONTROL_AWB_REGIONS, awbRegions.toArray(new MeteringRectangle[0]));
        }
        Boolean aeLock = settings.aeLock;
        if (aeLock != null) {
            map.put(CaptureRequest.CONTROL_AE_LOCK, aeLock);
        }
        Boolean awbLock = settings.awbLock;
        if (awbLock != null) {
            map.put(CaptureRequest.CONTROL_AWB_LOCK, awbLock);
        }
        return map;
    }
}
