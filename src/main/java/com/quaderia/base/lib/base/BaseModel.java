package com.quaderia.base.lib.base;

/**
 * Base of the models a presenter gets through getModel.
 */
public class BaseModel {
}
