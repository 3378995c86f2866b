package com.lorlebex.sdk.data;

/**
 * Service region of the cloud scan; it is sent with each scan request.
 */
public enum Region {
    /**
     * The only value, so no request can carry another region.
     */
    INTL
}
