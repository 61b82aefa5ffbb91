# Battery mode
settings put global low_power 1
setprop magic.mode battery
