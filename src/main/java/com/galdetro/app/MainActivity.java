package com.galdetro.app;

import com.getcapacitor.BridgeActivity;

/*
 * The activity is thin because Capacitor already knows how to start a web app inside Android.
 * BridgeActivity loads the WebView, plugins, and the bundled web files.
 */
public class MainActivity extends BridgeActivity {}
