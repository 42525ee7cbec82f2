/*
 * Declares ContactModel, a class with no properties, constructor parameters or methods.
 */
package cn.torretia.newmymvpkotlin.data.liyaodata

class ContactModel
