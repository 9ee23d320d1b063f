// Stand-in for the addapp pickers library (not served by the registries here): a county of a city.
package cn.addapp.pickers.entity;

public class County extends Area {
}
