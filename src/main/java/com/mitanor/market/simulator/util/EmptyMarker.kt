/*
 * Declares an empty class that carries no fields, methods or state.
 */
package com.mitanor.market.simulator.util

class EmptyMarker
