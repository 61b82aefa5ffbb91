# Balance mode
settings put global low_power 0
setprop magic.mode balance
