/*
 * Stand-in for PlugPDF (not served by any registry here): PlugPDFException and the licence errors
 * the app catches.
 */
package com.epapyrus.plugpdf.core;

public class PlugPDFException extends RuntimeException {

    public PlugPDFException(String message) {
        super(message);
    }

    /** The licence key is not valid. */
    public static class InvalidLicense extends PlugPDFException {

        public InvalidLicense(String message) {
            super(message);
        }
    }

    /** The licence key is for another version of the SDK. */
    public static class LicenseWrongProductVersion extends PlugPDFException {

        public LicenseWrongProductVersion(String message) {
            super(message);
        }
    }

    /** The trial licence has run out. */
    public static class LicenseTrialTimeOut extends PlugPDFException {

        public LicenseTrialTimeOut(String message) {
            super(message);
        }
    }

    /** The licence key is not for this platform. */
    public static class LicenseUnusableOS extends PlugPDFException {

        public LicenseUnusableOS(String message) {
            super(message);
        }
    }

    /** The licence key is for another app. */
    public static class LicenseMismatchAppID extends PlugPDFException {

        public LicenseMismatchAppID(String message) {
            super(message);
        }
    }
}
