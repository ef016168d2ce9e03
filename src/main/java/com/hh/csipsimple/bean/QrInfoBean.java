package com.hh.csipsimple.bean;

/**
 * Personal QR code information.
 */
public class QrInfoBean {
}
