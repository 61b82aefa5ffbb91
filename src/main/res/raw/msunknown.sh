# Marks the mode scripts as installed
setprop magic.scripts.installed 1
