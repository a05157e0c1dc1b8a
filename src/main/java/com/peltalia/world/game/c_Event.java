package com.peltalia.world.game;

// marker interface for events passed to custom handlers
interface c_Event
{
}
