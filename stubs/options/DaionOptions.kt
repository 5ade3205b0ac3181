// Stand-in for the Daion options of the Fenbenix client (options.DaionOptions), which are not
// served here: it holds the value that the app passes.
package options

class DaionOptions(val value: Int)
