/*
 * Five rating levels from one to five stars, each exposing its count through getStars.
 */
package com.telvovik.ipivi.util.view;

public enum StarRating {
  ONE_STAR(1),
  TWO_STAR(2),
  THREE_STAR(3),
  FOUR_STAR(4),
  FIVE_STAR(5);

  private final int stars;

  public final int getStars() {
    return this.stars;
  }

  StarRating(int stars) {
    this.stars = stars;
  }
}
