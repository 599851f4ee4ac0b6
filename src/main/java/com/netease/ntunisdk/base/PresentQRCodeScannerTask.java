/*
 * Opens the QR code scanner on each instance in sdk.sdkInstMap, then on sdk itself.
 */
package com.netease.ntunisdk.base;

class PresentQRCodeScannerTask implements Runnable {
	final SdkBase sdk;

	PresentQRCodeScannerTask(SdkBase sdk) {
		this.sdk = sdk;
	}

	public void run() {
		for(String key : sdk.sdkInstMap.keySet()) {
			SdkBase sdkInst = sdk.sdkInstMap.get(key);
			sdkInst.presentQRCodeScanner();
		}
		
		sdk.presentQRCodeScanner();
	}
}
