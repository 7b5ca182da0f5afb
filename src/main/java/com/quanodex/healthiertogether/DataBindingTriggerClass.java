package com.quanodex.healthiertogether;

/**
 * This class is the default File for Databinding to Auto Generate data binding
 * for ViewModel
 */

public class DataBindingTriggerClass {
}
