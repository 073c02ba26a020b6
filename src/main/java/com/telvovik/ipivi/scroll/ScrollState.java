/*
 * Scroll state values: idle, up and down.
 */
package com.telvovik.ipivi.scroll;

public enum ScrollState {
  IDLE,
  UP,
  DOWN
}
