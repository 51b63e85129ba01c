/*
 * Entry activity that inherits all of its behavior from Capacitor's BridgeActivity and adds
 * nothing of its own.
 */
package com.rallalio.jobsift;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

}
