/*
 * Reacts to the status-icon switch in settings. It saves the choice under "Status_Icon" and then
 * starts or stops WifiStateService to match, skipping the start or stop when isServiceRunning
 * already reports the wanted state.
 */
package app.deviceinfo;

import android.content.Intent;
import android.widget.CompoundButton;

import com.belrilio.fourgswitchnetwo.service.WifiStateService;

public class StatusIconToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment settingsFragment;

    public StatusIconToggleListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            settingsFragment.prefsEditor.putBoolean("Status_Icon", true);
            // commit writes synchronously, so the new value is stored before the service is
            // started and can read it.
            settingsFragment.prefsEditor.commit();
            // The running check avoids a second startService for a service already up. stopService
            // below is likewise sent only when the service is reported running.
            if (!SettingsFragment.isServiceRunning(settingsFragment, WifiStateService.class)) {
                Intent myService = new Intent(settingsFragment.requireContext(), WifiStateService.class);
                settingsFragment.requireContext().startService(myService);
            }
        } else {
            settingsFragment.prefsEditor.putBoolean("Status_Icon", false);
            settingsFragment.prefsEditor.commit();
            if (SettingsFragment.isServiceRunning(settingsFragment, WifiStateService.class)) {
                Intent myService = new Intent(settingsFragment.requireContext(), WifiStateService.class);
                settingsFragment.requireContext().stopService(myService);
            }
        }
    }
}
