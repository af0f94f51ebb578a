// Plain stand-in for the Vungle SDK's banner listener type (no members are called).
package com.vungle.warren.ui.view;

public interface BannerListener {
}
