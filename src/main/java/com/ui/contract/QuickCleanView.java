/*
 * Declares no methods; it only names the quick-clean view type.
 */
package com.ui.contract;

public interface QuickCleanView {
}
