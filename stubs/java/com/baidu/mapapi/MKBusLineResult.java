/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

/** Bus line answer type of MKSearchListener; the stand-in makes no bus line searches. */
public class MKBusLineResult {
}
