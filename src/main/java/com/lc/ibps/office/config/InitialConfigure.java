/*
 * Empty subclass that takes all its behaviour from AbstractInitialConfigure.
 */
package com.lc.ibps.office.config;

import com.lc.ibps.cloud.config.AbstractInitialConfigure;

public class InitialConfigure extends AbstractInitialConfigure {

}
