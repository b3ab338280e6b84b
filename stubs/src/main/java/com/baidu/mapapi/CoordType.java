// Stand-in for the Baidu Map SDK (com.baidu.mapapi): the coordinate type the SDK works in.
package com.baidu.mapapi;

public enum CoordType
{
    BD09LL
}
