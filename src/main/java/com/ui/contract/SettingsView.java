/*
 * Declares no methods; it only names the settings view type.
 */
package com.ui.contract;

public interface SettingsView {
}
