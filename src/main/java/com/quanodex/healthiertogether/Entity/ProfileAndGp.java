/*
 * Pairs one profile with one GP practice entity in two public, mutable fields.
 */
package com.quanodex.healthiertogether.Entity;

public class ProfileAndGp {
    public ProfileEntity profileEntity;

    public GpPracticeEntity gpPracticeEntity;
}
