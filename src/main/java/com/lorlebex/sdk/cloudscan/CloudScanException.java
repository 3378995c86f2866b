/*
 * A checked exception type that declares no members of its own.
 */
package com.lorlebex.sdk.cloudscan;

public class CloudScanException extends Exception {
}
