/*
 * Declares an empty open class; subclasses gain no state or behaviour.
 */
package com.fennefen.circlebuster.ui.base

open class BaseView
