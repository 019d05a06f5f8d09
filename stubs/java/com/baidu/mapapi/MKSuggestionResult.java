/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

/** Suggestion answer type of MKSearchListener; the stand-in makes no suggestion searches. */
public class MKSuggestionResult {
}
